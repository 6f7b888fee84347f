package net.melmelor.ortalion.zulionerzy.e;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.i;

import net.melmelor.ortalion.zulionerzy.util.AssetLoader;

public final class SoundPlayer 
{
   private float soundVolume;
   private float musicVolume;
   private float pitch; 
   
   private com.badlogic.gdx.b.c sound;
   private com.badlogic.gdx.b.a music;   
   private e_2 audio;
   
   public SoundPlayer(String folder, String format, AssetLoader assets)
   { 
      soundVolume = 1;
      musicVolume = 1;
      pitch=1;
      this.folder = folder;
      this.extension = "." + format;
      sound = null;
      
      audio = i.a.c();
      
      this.assets = assets;
   }
   
   public final void setPitch(float pitch)
   {
      this.pitch=pitch;
   }
   
   public final void releaseSound()
   {
      if(sound!=null)
         sound.d();
   }
     
   public final void playMusic(String file)
   {
      if(music!=null)
         music.c();
      music = assets.loadMusic(folder + "/" + file + extension);
      music.b();
      music.a(musicVolume);
      music.a();
   }
   
   public final void setSoundVolume(float soundVolume) 
   {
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
         music.a(this.musicVolume);
      }
   }
   
   public final void playSound(String file)
   {
      startSound(file, false);
   }   

   public final void startSound(String file, boolean loop)
   {
      if(sound!=null)
         sound.a();

      sound = assets.loadSound(folder + "/" + file + extension);      
      
      if(loop)
         sound.b(soundVolume,pitch);
      else
         sound.a(soundVolume,pitch);
   }
   
   public final void stopSound()
   {
      if(sound!=null)
         sound.a();
   }
    
   private String folder;
   private Object extension;    
   private AssetLoader assets;
}
