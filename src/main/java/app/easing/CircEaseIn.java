package app.easing;



// Easing equation for a circular (sqrt(1-t^2)) easing in: accelerating from zero velocity.
public class CircEaseIn extends com.daimajia.easing.BaseEasingMethod {

    public CircEaseIn(float dur) {
        super(dur);
    }

    @Override
    public Float calculate(float curTime, float startValue, float finiteValue, float totalTime) {
        // curT runs 0 to 1; halfway, sqrt(0.75)≈0.866, so the value is start + 0.134·finiteValue.
        float curT = curTime / totalTime;
        return -finiteValue * ((float) Math.sqrt(1 - (curT * curT)) - 1) + startValue;
    }
}
