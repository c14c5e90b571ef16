package app.easing;



// Easing equation for a circular (sqrt(1-t^2)) easing in/out: acceleration until halfway, then deceleration.
public class CircEaseInOut extends com.daimajia.easing.BaseEasingMethod {

    public CircEaseInOut(float dur) {
        super(dur);
    }

    @Override
    public Float calculate(float curTime, float startValue, float finiteValue, float totalTime) {
        float curT;
        // Dividing by half the duration makes curT run 0 to 2, so the first half is curT < 1.
        curT = curTime / (totalTime / 2);
        if (curT < 1) {
            return -finiteValue / 2 * ((float) Math.sqrt(1 - curT * curT) - 1) + startValue;
        }

        // Shifting to the range -1 to 0 mirrors the curve; at curT 2 the value is start +
        // finiteValue.
        curT -= 2;
        return finiteValue / 2 * ((float) Math.sqrt(1 - curT * curT) + 1) + startValue;
    }
}
