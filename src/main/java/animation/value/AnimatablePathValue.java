/*
 * Keyframed path value that, when built, gives the start and end data of each keyframe one shared
 * set of times. Both ends then carry the same number of points when createAnimation builds a
 * PathKeyframeAnimation from the list.
 */
package animation.value;

import animation.Keyframe;
import animation.keyframes.KeyframeAnimation;
import animation.keyframes.PathKeyframeAnimation;
import animation.model.TimedData;

import java.util.Arrays;
import java.util.List;

public class AnimatablePathValue extends BaseAnimatableValue {
    public AnimatablePathValue(List<Keyframe> keyframes) {
        // The passed list is rewritten in place, so it must support set.
        super(matchAllKeyframes(keyframes));
    }

    /**
     * Resamples the start and end values of a keyframe on their merged times
     * when the two values have a different number of times.
     */
    private static Keyframe matchKeyframeTimes(Keyframe keyframe) {
        TimedData startShapeData = (TimedData) keyframe.startValue;
        TimedData endShapeData = (TimedData) keyframe.endValue;

        if (startShapeData == null || endShapeData == null) {
            return keyframe;
        }

        // A keyframe whose two values already have the same number of times is returned unchanged,
        // even if the times themselves differ.
        if (startShapeData.getTimes().length != endShapeData.getTimes().length) {
            float[] times = mergeSortedTimes(startShapeData.getTimes(), endShapeData.getTimes());

            TimedData startPoints = startShapeData.withTimes(times);
            TimedData endPoints = endShapeData.withTimes(times);

            return keyframe.withValues(startPoints, endPoints);
        }

        return keyframe;
    }

    private static List matchAllKeyframes(List   keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            keyframes.set(i, matchKeyframeTimes((Keyframe) keyframes.get(i)));
        }

        return keyframes;
    }

    /**
     * Merges both arrays into one sorted array without duplicate values.
     */
    static float[] mergeSortedTimes(float[] startPoints, float[] endPoints) {
        int totalPoints = startPoints.length + endPoints.length;
        float[] times = new float[totalPoints];
        System.arraycopy(startPoints, 0, times, 0, startPoints.length);
        System.arraycopy(endPoints, 0, times, startPoints.length, endPoints.length);
        // The inputs need not be sorted, because the combined array is sorted here.
        Arrays.sort(times);

        // Starting with NaN as the last value means the first time is always kept, since NaN
        // equals no float.
        float lastTime = Float.NaN;
        int uniquePoints = 0;
        for (int i = 0; i < totalPoints; i++) {
            float time = times[i];
            if (time != lastTime) {
                times[uniquePoints] = time;
                uniquePoints++;
                lastTime = times[i];
            }
        }
        // Example: [0, 0.5, 1] and [0, 1] sort to [0, 0, 0.5, 1, 1], and [0, 0.5, 1] is kept.
        times = Arrays.copyOfRange(times, 0, uniquePoints);

        return times;
    }

    @Override
    public KeyframeAnimation createAnimation() {
        return new PathKeyframeAnimation(keyframes);
    }
}
