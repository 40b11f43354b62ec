/*
 * Composable callback with two uses, picked by kind. The first constructor sets kind 0 for a photo
 * in PhotoGalleryActivity, and the second sets kind 1 for a reward with a list. invoke takes the
 * composer and the changed value, then calls photoContent or RewardViews.rewardContent with the
 * stored target, payload, flag and callback. Both paths pass updateChangedFlags(1) whatever
 * changed holds, and the extra constructor argument is not stored.
 */
package app.photo;

import app.util.RewardViews;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.britelio.data.models.Reward;
import com.britelio.ui.common.StationPhoto;
import com.britelio.ui.photoverification.gallery.PhotoGalleryActivity;

import java.util.ArrayList;

import kotlin.Unit;

public final class PhotoGalleryAction implements Function2 {
    public final Function0 callback;
    public final Object payload;
    public final boolean flag;
    public final Object target;
    /**
     * 0 selects the photo content and 1 the reward content; invoke treats any value other than 0
     * as the reward case.
     */
    public final int kind;
    public PhotoGalleryAction(PhotoGalleryActivity activity, StationPhoto photo, boolean flag, Function0 function0, int extra) {
        kind = 0;
        this.target = activity;
        this.payload = photo;
        this.flag = flag;
        this.callback = function0;
    }

    /**
     * Here target holds the reward and payload holds the list, so invoke's casts must match this
     * layout.
     */
    public PhotoGalleryAction(Reward reward, boolean providerLabel, ArrayList list, Function0 function0, int extra) {
        kind = 1;
        this.target = reward;
        this.flag = providerLabel;
        this.payload = list;
        this.callback = function0;
    }

    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object second = payload;
        Object first = target;
        switch (kind) {
            case 0:
                // Calling getClass on changed throws NullPointerException if it is null, although
                // its value is not used after that.
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                ((PhotoGalleryActivity) first).photoContent((StationPhoto) second, flag, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
        // Reached for kind 1: target and payload are cast to Reward and ArrayList.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        RewardViews.rewardContent((Reward) first, flag, (ArrayList) second, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
    }
}
