package app.easing;



// Easing equation for a circular (sqrt(1-t^2)) easing out: decelerating from zero velocity.
public class CircEaseOut extends com.daimajia.easing.BaseEasingMethod {

    public CircEaseOut(float dur) {
        super(dur);
    }

    @Override
    public Float calculate(float curTime, float startValue, float finiteValue, float totalTime) {
        // curT runs -1 to 0; halfway, curT is -0.5, giving start + 0.866·finiteValue.
        float curT = (curTime / totalTime) - 1;
        return finiteValue * ((float) Math.sqrt(1 - (curT * curT))) + startValue;
    }
}
