/*
 * Plays one looping music track and one sound effect at a time through libGDX, loading files
 * through AssetLoader from paths built as folder + "/" + name + "." + format. For example, folder
 * "sfx", format "ogg" and name "hit" give "sfx/hit.ogg". Starting new music stops the previous
 * track, and starting a new sound stops the previous sound. Volumes are clamped to 0..1. A music
 * volume change reaches the playing track at once, while sound volume and pitch apply only to
 * sounds started afterwards.
 */
package net.melmelor.ortalion.zulionerzy.e;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import net.melmelor.ortalion.zulionerzy.util.AssetLoader;

public final class SoundPlayer 
{
   private float soundVolume;
   private float musicVolume;
   private float pitch; 
   
   private Sound sound;
   private Music music;   
   private Audio audio;
   
   public SoundPlayer(String folder, String format, AssetLoader assets)
   { 
      soundVolume = 1;
      musicVolume = 1;
      pitch=1;
      this.folder = folder;
      this.extension = "." + format;
      
      audio = Gdx.app.getAudio();
      
      this.assets = assets;
   }
   
   public final void setPitch(float pitch)
   {
      this.pitch=pitch;
   }
   
   public final void releaseSound()
   {
      if(sound!=null)
         sound.dispose();
   }
     
   public final void playMusic(String file)
   {
      if(music!=null)
         music.stop();
      music = assets.loadMusic(folder + "/" + file + extension);
      music.setLooping(true);
      music.setVolume(musicVolume);
      music.play();
   }
   
   public final void setSoundVolume(float soundVolume) 
   {
      // Out-of-range values are clamped, so 1.4 becomes 1 and -0.2 becomes 0.
      if(soundVolume>1)
         this.soundVolume = 1;
      else if(soundVolume<0)
         this.soundVolume = 0;
      else
         this.soundVolume = soundVolume;
   }
   
   public final void setMusicVolume(float musicVolume) 
   {
      if(musicVolume>1)
         this.musicVolume = 1;
      else if(musicVolume<0)
         this.musicVolume = 0;
      else
         this.musicVolume = musicVolume;

      if (music != null) {
         music.setVolume(this.musicVolume);
      }
   }
   
   public final void playSound(String file)
   {
      startSound(file, false);
   }   

   /**
    * Loops or plays once at the current sound volume and pitch, with pan 0 (centered).
    */
   public final void startSound(String file, boolean loop)
   {
      if(sound!=null)
         sound.stop();

      sound = assets.loadSound(folder + "/" + file + extension);      
      
      if(loop)
         sound.loop(soundVolume,pitch,0f);
      else
         sound.play(soundVolume,pitch,0f);
   }
   
   public final void stopSound()
   {
      if(sound!=null)
         sound.stop();
   }
    
   private String folder;
   private String extension;    
   private AssetLoader assets;
}
