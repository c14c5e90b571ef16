/*
 * Describes one animation segment between a start value and an end value, placed by frames of a
 * composition. The progress bounds are worked out lazily from the composition's start frame and
 * duration. They are cached in fields, as are the start and end values read as float or int. Each
 * cache uses a sentinel value, so each getter computes once and then returns the stored result.
 * containsProgress tests an overall progress against those bounds, and withValues copies the
 * timing with new values. Without a composition the keyframe spans all progress from 0 to 1.
 */
package animation;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
  private final LottieComposition composition;
  
  public Float endFrame;
  
  /**
   * Float.MIN_VALUE means not yet computed; getEndProgress replaces it on its first call when a
   * composition is present.
   */
  private float endProgress = Float.MIN_VALUE;
  
  public T endValue;
  
  public PointF endPoint = null;
  
  // -3.9876458E6F and 784923401 mark a cached value that has not been read yet.
  private float endValueFloat = -3.9876458E6F;
  
  private int endValueInt = 784923401;
  
  /**
   * The two public constructors set either this single interpolator or the x and y pair, and the
   * protected one can set all three.
   */
  public final Interpolator interpolator;
  
  public final Interpolator xInterpolator;
  
  public final Interpolator yInterpolator;
  
  public final float startFrame;
  
  private float startProgress = Float.MIN_VALUE;
  
  public PointF startPoint = null;
  
  private float startValueFloat = -3.9876458E6F;
  
  private int startValueInt = 784923401;
  
  public final T startValue;
  
  public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
  
  public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
  
  protected Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
  
  /**
   * Fixed-value keyframe: with no composition, getStartProgress returns 0 and getEndProgress
   * returns 1, so containsProgress holds for any progress from 0 up to but not including 1.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }
  
  private Keyframe(T startValue, T endValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }
  
  public boolean containsProgress(float progress) {
    boolean bool;
    // Start is inclusive and end exclusive: with bounds 0.2 and 0.5, progress 0.2 is inside and
    // 0.5 is not, so two keyframes where one ends where the next starts never both contain that
    // point.
    if (progress >= getStartProgress() && progress < getEndProgress()) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  /**
   * The copy keeps the composition, frames and interpolators of this keyframe.
   */
  public Keyframe<T> withValues(T startValue, T endValue) {
    return new Keyframe<T>(this.composition, startValue, endValue, this.interpolator, this.xInterpolator, this.yInterpolator, this.startFrame, this.endFrame);
  }
  
  /**
   * End progress is start progress plus the frame span as a fraction of the composition's
   * duration; a null endFrame gives 1. Example: start frame 10, duration 100 frames, startFrame
   * 30, endFrame 60 gives a start of (30-10)/100 = 0.2 and an end of 0.2 + 30/100 = 0.5.
   */
  public float getEndProgress() {
    if (this.composition == null)
      return 1.0F; 
    if (this.endProgress == Float.MIN_VALUE) {
      if (this.endFrame == null) {
        this.endProgress = 1.0F;
      } else {
        this.endProgress = getStartProgress() + (this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames();
      } 
    } else {
      return this.endProgress;
    } 
    return this.endProgress;
  }
  
  /**
   * Unboxes endValue once and caches it; the cast throws ClassCastException unless endValue is a
   * Float, and a null endValue throws NullPointerException.
   */
  public float getEndValueFloat() {
    if (this.endValueFloat == -3.9876458E6F)
      this.endValueFloat = ((Float)this.endValue).floatValue(); 
    return this.endValueFloat;
  }
  
  /**
   * Same caching as getEndValueFloat, for an Integer endValue.
   */
  public int getEndValueInt() {
    if (this.endValueInt == 784923401)
      this.endValueInt = ((Integer)this.endValue).intValue(); 
    return this.endValueInt;
  }
  
  /**
   * Measured from the composition's start frame, so a keyframe that starts on that frame has a
   * start progress of 0.
   */
  public float getStartProgress() {
    if (this.composition == null)
      return 0.0F; 
    if (this.startProgress == Float.MIN_VALUE) {
      float f = this.composition.getStartFrame();
      this.startProgress = (this.startFrame - f) / this.composition.getDurationFrames();
    } 
    return this.startProgress;
  }
  
  public float getStartValueFloat() {
    if (this.startValueFloat == -3.9876458E6F)
      this.startValueFloat = ((Float)this.startValue).floatValue(); 
    return this.startValueFloat;
  }
  
  public int getStartValueInt() {
    if (this.startValueInt == 784923401)
      this.startValueInt = ((Integer)this.startValue).intValue(); 
    return this.startValueInt;
  }
  
  /**
   * True only for keyframes built with no interpolator, such as those from the value-only
   * constructors.
   */
  public boolean hasNoInterpolators() {
    boolean bool;
    if (this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public String toString() {
    return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
  }
}
