/*
 * Shows loaded banners on a scene2d Stage, picking those whose flags contain the current filter
 * flags. refresh compares the filtered set with the views already shown, keeping, replacing or
 * dismissing each one, and shows the rest through a pool of views. It registers itself as
 * Bannerino's listener, re-reads the banner map when a load finishes, and passes area clicks to an
 * optional ActionListener.
 */
package net.melmelor.bannerino.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Predicate;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.melmelor.bannerino.Bannerino;
import net.melmelor.bannerino.Listener;
import net.melmelor.bannerino.response.Area;
import net.melmelor.bannerino.response.Banner;

public final class BannerManager implements Disposable, Listener {

    private ActionListener clickListener = null;
    private Stage stage;
    private Bannerino bannerino;
    private BannerViewPool pool;

    /**
     * available is Bannerino's map keyed by string id; filtered and shown are keyed by banner id.
     */
    private HashMap available;
    private HashMap filtered;
    private HashMap shown;
    private FlagFilter filter;

    public BannerManager(Bannerino bannerino, Stage stage) {
        this.stage = stage;
        this.bannerino = bannerino;
        this.pool = new BannerViewPool(this);

        available = new HashMap(2);
        filtered = new HashMap(2);
        shown = new HashMap(2);
        filter = new FlagFilter();

        bannerino.setListener(this);
        // Takes whatever is cached now; onReady takes the map again after a load.
        reloadBanners();
    }

    public final void update(long flags) {
        refresh(flags, false);
    }

    private void refresh(long flags, boolean forceRefresh) {
        filter.setFlags(flags);

        Predicate.PredicateIterable iterable = new Predicate.PredicateIterable(available.values(), filter);
        Iterator iterator = iterable.iterator();

        // With no match, every shown view is dismissed and nothing new is shown.
        if (!iterator.hasNext()) {
            Gdx.app.log("Bannerino", "No suitable banner found for flags: " + flags);
            hideAll();
        } else {
            filtered.clear();

            while (iterator.hasNext()) {
                Banner banner = (Banner) iterator.next();
                filtered.put(banner.id, banner);
            }

            iterator = shown.entrySet().iterator();

            // Each shown view ends up in one of four cases. If it is gone from the filter, it is
            // dismissed. If it is timed and the refresh is not forced, it is replaced after
            // dismissal. If its image changed, it gets a new view. Otherwise it is left as is.
            while (iterator.hasNext()) {
                Map.Entry<Integer, BannerView> entry = (Map.Entry<Integer, BannerView>) iterator.next();
                BannerView shownView = entry.getValue();
                Banner replacement = (Banner) filtered.get(entry.getKey());

                if (replacement == null) {
                    shownView.dismiss(null);
                    iterator.remove();
                } else if (shownView.banner.lifetime != 0f && !forceRefresh) {
                    shownView.dismiss(replacement);
                    iterator.remove();
                    // Removing the id from filtered stops the loop below from showing it twice;
                    // the replacement appears once the dismissal ends.
                    filtered.remove(entry.getKey());
                } else if (!shownView.banner.imageMD5.equalsIgnoreCase(replacement.imageMD5)) {
                    // Released before dismissal so the replacement gets a new view built on its
                    // own image, not the pooled one.
                    pool.release(shownView.banner);
                    shownView.dismiss(replacement);
                    iterator.remove();
                    filtered.remove(entry.getKey());
                } else {
                    filtered.remove(entry.getKey());
                }
            }

            for (Banner unshownBanner : (Collection<Banner>)filtered.values()) {
                show(unshownBanner);
            }
        }
    }

    private void hideAll() {
        for (BannerView view : (Collection<BannerView>)shown.values()) {
            view.dismiss(null);
        }

        shown.clear();
    }

    @Override
    public void onReady() {
        reloadBanners();
        // Forced, so timed banners still on screen are not restarted just because the load
        // finished.
        refresh(filter.getFlags(), true);
    }

    private void reloadBanners() {
        // Re-read because BannerCache.reconcile replaces the map rather than editing it.
        available = bannerino.getBanners();
    }

    @Override
    public void onError(String stage, String reason) {
        // Load failures are ignored.
    }

    final void onClick(Area area) {
        if (clickListener != null) {
            clickListener.onAction(filter.getFlags(), area.action, area.url);
        }
    }

    public final void onViewRemoved(BannerView view) {
        shown.remove(view.banner.id);
    }

    public final void onViewHidden(BannerView view) {
        // Called through RemoveTask when a lifetime runs out; dropping the id lets a later refresh
        // show the banner again.
        shown.remove(view.banner.id);
    }

    public final void show(Banner unshownBanner) {
        BannerView view = pool.obtain(unshownBanner);
        view.show(stage);
        shown.put(unshownBanner.id, view);
    }

    @Override
    public final void dispose() {
        pool.dispose();
    }

    public final void setClickListener(ActionListener listener) {
        clickListener = listener;
    }
}
