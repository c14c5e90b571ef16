package formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/**
 * Axis labels for counts of questions: a count is whole, so 3.0 shows as "3" (a value a float
 * step off, such as 2.9999, is rounded to the nearest whole number).
 */
class CountAxisFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.roundToInt().toString()
    }
}
