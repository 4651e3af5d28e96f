/*
 * Turns the status of a body-less profile PATCH into the edit's success or failure toast.
 */
package app.net;

import app.core.EditCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a profile update's outcome to the edit that sent it.
 */
public class ResultCallback implements Callback<Void> {
    private final EditCallback callback;

    public ResultCallback(EditCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // A reply with a non-2xx status, such as a 401 after a refused renewal, is also a failure;
        // network errors go to onFailure.
        if (response.isSuccessful())
            callback.onSuccess();
        else
            callback.onFailure();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        callback.onFailure();
    }
}
