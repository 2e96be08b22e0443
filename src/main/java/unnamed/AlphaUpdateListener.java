package unnamed;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    public final  com.google.android.material.textfield.a layout;

    public AlphaUpdateListener( com.google.android.material.textfield.a layout) {
        this.layout = layout;
    }

    // This method is called every time the alpha value of the ValueAnimator changes during the animation.
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is cast to Float, so the animator must produce floats, as
        // ValueAnimator.ofFloat does. An int animator throws ClassCastException.
        float alpha = (Float) animation.getAnimatedValue();
        layout.c_3.setAlpha(alpha);
    }
}
