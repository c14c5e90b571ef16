package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.payment.repo.OrderRepository
import app.payment.repo.SubscriptionRepository
import app.data.ApiResponse

class PaymentViewModel(
    private val apiRepository: SubscriptionRepository,
    private val orderRepository: OrderRepository
) :
    ViewModel() {

    /**
     * Replaced on every call, so observers of an earlier result are not moved to the new one.
     */
    private var apiData: LiveData<ApiResponse>? = null
    fun getApiData(): LiveData<ApiResponse> {
        apiData = apiRepository.getSubscriptionPlans()
        return apiData as LiveData<ApiResponse>
    }

    private var paymentData: LiveData<ApiResponse>? = null
    private var orderData: LiveData<ApiResponse>? = null
    /**
     * status, response and orderId are passed unchanged to the repository's order check.
     */
    fun updateOrder(status: Int, response: String, orderId: String): LiveData<ApiResponse> {
        orderData = orderRepository.verifyOrder(status, response, orderId)
        return orderData as LiveData<ApiResponse>
    }

    fun verifyPayment(
        razorPaymentId: String,
        razorOrderId: String,
        razorSignature: String
    ): LiveData<ApiResponse> {
        // The payment id, order id and signature are passed through unchanged.
        paymentData = orderRepository.verifyRazorPayment(razorPaymentId, razorOrderId, razorSignature)
        return paymentData as LiveData<ApiResponse>
    }

    /**
     * Not stored; each call makes a new request.
     */
    fun applyPromocode(promocode: String, planId: String): LiveData<ApiResponse> {
        return apiRepository.applyPromocode(promocode, planId)
    }

}
