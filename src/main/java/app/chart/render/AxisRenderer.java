package app.chart.render;

import android.graphics.Color;
import android.graphics.Paint;

import components.AxisConfig;

import utils.NumberUtils;
import utils.PointD;
import utils.Transformer;
import utils.ViewPortHandler;

/**
 * Base for axis renderers. It writes tick values into the shared AxisConfig: entries,
 * centeredEntries, entryCount and decimals.
 */
public abstract class AxisRenderer extends  BaseRenderer{

    protected Transformer transformer;

    protected Paint fillPaint;

    protected Paint gridPaint;

    protected Paint axisLinePaint;

    protected AxisConfig axis;

    protected Paint borderPaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans,
                        AxisConfig axis) {
        super(viewPortHandler);

        this.transformer = trans;
        this.axis = axis;

        // Paints are created only when a viewport handler exists. Without one every paint stays
        // null, and getFillPaint returns null.
        if (this.viewPortHandler != null) {

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAlpha(90);

            axisLinePaint = new Paint();
            axisLinePaint.setColor(Color.BLACK);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);

            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Computes the axis values for the given data range. When the content area
     * is wide enough and not fully zoomed out, the range is taken from the values
     * at the content's top and bottom edges instead.
     *
     * @param dataMin        minimum value in data set
     * @param dataMax        maximum value in data set
     * @param inverted       whether the axis is drawn inverted
     */
    public void computeAxisRange(float dataMin, float dataMax, boolean inverted) {

        // take the visible range from the content bounds
        if (viewPortHandler != null && viewPortHandler.contentWidth() > 10 && !viewPortHandler.isFullyZoomedOutY()) {

            // p1 holds the value at the top edge and p2 the value at the bottom. On a non-inverted
            // axis the bottom holds the smaller value, so the minimum comes from p2.
            PointD p1 = transformer.getValuesByTouchPoint(
                    viewPortHandler.contentLeft(), viewPortHandler.contentTop());
            PointD p2 = transformer.getValuesByTouchPoint(
                    viewPortHandler.contentLeft(), viewPortHandler.contentBottom());

            if (!inverted) {
                dataMin = (float) p2.y;
                dataMax = (float) p1.y;
            } else {
                dataMin = (float) p1.y;
                dataMax = (float) p2.y;
            }

            // The points go back to the pool once their y values are copied, so neither may be
            // read after this.
            PointD.recycleInstance(p1);
            PointD.recycleInstance(p2);
        }

        // When the viewport check fails, the given data extremes are used unchanged.
        computeAxisTicks(dataMin, dataMax);
    }

    /**
     * Sets up the axis values. Computes the desired number of labels between the two given extremes.
     */
    protected void computeAxisTicks(float min, float max) {

        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);

        // This gives empty results when there are no labels, when min equals max, or when the
        // range is infinite. decimals keeps its previous value on this path.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[]{};
            axis.centeredEntries = new float[]{};
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing between axis values
        double rawInterval = range / labelCount;
        double interval = NumberUtils.roundToNextSignificant(rawInterval);


        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        if (axis.isGranularityEnabled())
            interval = interval < axis.getGranularity() ? axis.getGranularity() : interval;

        // Normalize interval
        double intervalMagnitude = NumberUtils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Example: an interval of 70 with magnitude 10 gives digit 7, so the interval becomes 100.
        // An interval of 40 gives digit 4 and stays 40.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        boolean centeringEnabled = axis.isCenterAxisLabelsEnabled();
        // n starts at 1 with centering because the first tick is moved one interval below min,
        // which adds one entry.
        int n = centeringEnabled ? 1 : 0;

        // force label count
        if (axis.isForceLabelsEnabled()) {

            // Forced labels span exactly from min to max. A range of 100 with 5 labels gives an
            // interval of 25 and entries min, min+25, and so on up to max.
            interval = (float) range / (float) (labelCount - 1);
            axis.entryCount = labelCount;

            // entries only ever grows and is never shrunk, so readers must use entryCount rather
            // than entries.length.
            if (axis.entries.length < labelCount) {
                // Ensure the array holds at least labelCount elements.
                axis.entries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++) {
                axis.entries[i] = v;
                v += interval;
            }

            n = labelCount;

            // no forced count
        } else {

            // Example: min 3, max 47 and interval 10 give first 10 and last 40, so n is 4 (10, 20,
            // 30, 40). With centering, first becomes 0 and n is 5.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;


            if (centeringEnabled)
                first -= interval;

            double last = interval == 0.0 ? 0.0 : NumberUtils.nextUp(Math.floor(max / interval) * interval);

            double f;
            int i;
            if (interval != 0.0) {
                for (f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            axis.entryCount= n;

            if (axis.entries.length < n) {
                // Ensure the array holds at least n elements.
                axis.entries = new float[n];
            }

            for (f = first, i = 0; i < n; f += interval, ++i) {

                if (f == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                    f = 0.0;

                axis.entries[i] = (float) f;
            }
        }

        // set decimals
        if (interval < 1) {
            // Example: an interval of 0.05 gives ceil(1.30), which is 2 decimals.
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }

        if (centeringEnabled) {

            // centeredEntries follows the same grow-only rule and is valid only up to entryCount.
            if (axis.centeredEntries.length < n) {
                // Ensure the array holds at least n elements.
                axis.centeredEntries = new float[n];
            }

            // Centered values sit half an interval higher. With entries 0 to 40 in steps of 10,
            // they are 5, 15, 25, 35 and 45.
            float offset = ((float) interval) / 2f;

            for (int i = 0; i < n; i++) {
                axis.centeredEntries[i] = axis.entries[i] + offset;
            }
        }
    }

    /**
     * Returns the anti-aliased fill paint.
     */
    public Paint getFillPaint() {
        return fillPaint;
    }

}
