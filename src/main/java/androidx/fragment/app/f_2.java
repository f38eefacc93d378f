package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import com.norroro.social.network.allinone.fragments.HomeFragment;

/**
 * App glue under a shrunk name: the home tab's shine over the find-friend buttons. Each time the
 * sweep ends it runs again on both buttons a second later, while the fragment is still shown.
 */
public final class f_2 implements Animation.AnimationListener {
    public final HomeFragment fragment;
    public final View chatShine;
    public final Animation animation;
    public final View shine;

    public f_2(HomeFragment fragment, View chatShine, Animation animation, View shine) {
        this.fragment = fragment;
        this.chatShine = chatShine;
        this.animation = animation;
        this.shine = shine;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fragment.isAdded()) {
                shine.startAnimation(this.animation);
                chatShine.startAnimation(this.animation);
            }
        }, 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
