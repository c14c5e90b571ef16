package app.core

/**
 * A total split by a percentage: [savings] is the percentage's share, [payable] what is left.
 */
data class PercentSplit(val savings: Int, val payable: Int)
