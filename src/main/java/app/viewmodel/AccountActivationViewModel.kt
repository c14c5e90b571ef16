/*
 * Sends an activation request for a token on an IO-dispatcher coroutine and reports the outcome as
 * true or false through a LiveData that screens read via getResult.
 */
package app.viewmodel

import account.ActivationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountActivationViewModel(private val repository: ActivationRepository) : ViewModel() {

    private val resultLiveData = MutableLiveData<Boolean>()

    fun activateAccount(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = repository.activate(token)
                try {
                    // A success status posts true and any other status posts false; if the request
                    // or the status check throws, the trace is printed and nothing is posted, so
                    // observers keep their previous value.
                    if (AppUtils.isSuccessStatus(response.status))
                        resultLiveData.postValue(true)
                    else resultLiveData.postValue(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getResult(): LiveData<Boolean> = resultLiveData
}
