/*
 * Produces a value for one point of a keyframe segment: computeValue loads the frames, end values
 * and progress into one reused frame-info object and passes it to getValue. By default getValue
 * ignores it and returns the stored value, which is null after the no-argument constructor.
 */
package animation;

import com.airbnb.lottie.value.LottieFrameInfo;

public class AnimatableValue<V, O> {
  private Q0.a_2 valueCallback;
  
  private final LottieFrameInfo<V> evaluator = new LottieFrameInfo<V>();
  
  protected Object value = null;
  
  public AnimatableValue() {}
  
  public AnimatableValue(O value) {
    this.value = value;
  }
  
  public final O computeValue(float startFrame, float endFrame, V startValue, V endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
    return getValue(this.evaluator.set(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress));
  }
  
  public O getValue(LottieFrameInfo<V> frameEvaluator) {
    return (O)this.value;
  }
  
  public final void setValueCallback(Q0.a_2 callback) {
    this.valueCallback = callback;
  }
}
