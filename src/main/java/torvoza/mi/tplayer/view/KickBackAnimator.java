/*
 * Eases from startValue to endValue, overshooting the end before settling back on it.
 */
package torvoza.mi.tplayer.view;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float>
{
    private final float overshoot = 1.70158f;
    float mDuration=0f;
    public void setDuration(float duration){
        this.mDuration=duration;
    }
    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue)
    {
        return calculate(mDuration * fraction, startValue, endValue-startValue, mDuration).floatValue();
    }

    /**
     * With s = t/d, it returns b + c·((s−1)²·((k+1)(s−1)+k)+1) for k = overshoot. This gives b at
     * s=0 and b+c at s=1; at s=0.5 it reaches about 108.8% of c. A zero mDuration makes t/d 0/0,
     * so the result is NaN.
     */
    public Float calculate(float t, float b, float c, float d)
    {
        return c * ((t = t / d - 1) * t * ((overshoot + 1) * t + overshoot) + 1) + b;
    }
}
