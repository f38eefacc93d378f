/*
 * Waits for an animation to finish, then after one second runs a DelayedActionRunnable holding
 * this listener: kind 2 when action is 0 and kind 7 otherwise. Start and repeat events are
 * ignored.
 */
package app.handlers;

import android.os.Handler;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import com.norroro.social.network.allinone.activities.DelayedActionRunnable;

public final class AnimationEndListener implements Animation.AnimationListener {
   public final int action;
   public final AppCompatActivity activity;
   public final Animation animation;

   public AnimationEndListener(AppCompatActivity activity, Animation animation, int action) {
      this.action = action;
      this.activity = activity;
      this.animation = animation;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      switch(this.action) {
      case 0:
         (new Handler()).postDelayed(new DelayedActionRunnable(this, 2), 1000L);
         return;
      default:
         (new Handler()).postDelayed(new DelayedActionRunnable(this, 7), 1000L);
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
