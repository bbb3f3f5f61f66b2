/*
 * Manages an AnimatorSet for one fragment operation. onStart returns early when the visibility
 * does not change. Otherwise it loads the animation for the container's context and keeps its
 * animator in the field, or null when there is none. onCommit starts that stored animator and
 * logs, so it needs onStart to have set the field first. onProgress checks the same field.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

public final class AnimatorEffect extends SpecialEffect {
    public final AnimationInfo operation;
    public AnimatorSet animator;

    public AnimatorEffect(AnimationInfo operation) {
        this.operation = operation;
    }

    @Override
    public final void onCommit(ViewGroup container) {
        container.getClass();
        AnimatorSet animator = this.animator;
        // getClass() throws NullPointerException when animator was never assigned, so a commit
        // without a loaded animation fails here and not later in start().
        animator.getClass();
        animator.start();
        if (FragmentLog.isLoggable(2)) {
            Log.v("FragmentManager",
                    "Animator from operation " + null + " has started.");
        }
    }


    @Override
    public final void onProgress(BackEvent backEvent, ViewGroup group) {
        backEvent.getClass();
        group.getClass();
        AnimatorSet animatorSet = animator;
        animatorSet.getClass();
        if (Build.VERSION.SDK_INT >= 34) {
            throw null;
        }
    }

    @Override
    public final void onStart(ViewGroup container) {
        container.getClass();
        AnimationInfo operation = this.operation;
        if (operation.isVisibilityUnchanged()) {
            return;
        }
        Context context = container.getContext();
        context.getClass();
        AnimationHolder result = operation.getAnimation(context);
        // The cast assumes the holder's animator is an AnimatorSet, and any other Animator type
        // throws ClassCastException.
        animator = result != null ? (AnimatorSet) result.animator : null;
        throw null;
    }
}
