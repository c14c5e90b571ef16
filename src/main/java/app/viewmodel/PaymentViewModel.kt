/*
 * Connects payment screens to subscription and order repositories, returning each repository's
 * LiveData of Resource for the UI to observe. Plan listing and promocode checks go to the
 * subscription repository, while order updates and payment-signature verification go to the order
 * repository.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.payment.repo.OrderRepository
import app.payment.repo.SubscriptionRepository
import app.data.Resource

class PaymentViewModel(
    private val apiRepository: SubscriptionRepository,
    private val orderRepository: OrderRepository
) :
    ViewModel() {

    private var apiData: LiveData<Resource<Any>>? = null
    fun getApiData(): LiveData<Resource<Any>> {
        // Each call fetches the plans again and overwrites apiData, so only the latest LiveData is
        // referenced here.
        apiData = apiRepository.getSubscriptionPlans()
        return apiData as LiveData<Resource<Any>>
    }

    private var paymentData: LiveData<Resource<Any>>? = null
    private var orderData: LiveData<Resource<Any>>? = null
    fun updateOrder(status: Int, response: String, orderId: String): LiveData<Resource<Any>> {
        orderData = orderRepository.verifyOrder(status, response, orderId)
        return orderData as LiveData<Resource<Any>>
    }

    fun verifyPayment(
        razorPaymentId: String,
        razorOrderId: String,
        razorSignature: String
    ): LiveData<Resource<Any>> {
        // The three identifiers are passed in the same order to verifyRazorPayment; paymentData is
        // overwritten on each call.
        paymentData = orderRepository.verifyRazorPayment(razorPaymentId, razorOrderId, razorSignature)
        return paymentData as LiveData<Resource<Any>>
    }

    fun applyPromocode(promocode: String, planId: String): LiveData<Resource<Any>> {
        return apiRepository.applyPromocode(promocode, planId)
    }

}
