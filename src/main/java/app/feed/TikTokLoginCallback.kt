package app.feed

/**
 * Answer of a one-tap login request (the platform key AbstractLoginDialog checks). A success goes
 * on to the same handling as any other platform login; a failure clears the user and shows
 * errorText.
 */
class TikTokLoginCallback(val viewModel: LoginViewModel, val errorText: String) :
    BaseCallback<ApiResponse<*>>() {
    override fun onResponse(response: ApiResponse<*>?) {
        val result = response as AccountUserApiResult?
        if (result != null && result.statusCode == 0) {
            LoginResponseCallback(viewModel, "tiktok").onResponse(result)
            return
        }
        viewModel.userLiveData.postValue(null)
        LoginViewModel.showToast(errorText)
    }
}
