package is.renbevex.pos;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugsnag.android.Bugsnag;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Posts one serialized Task from its "task" input. It succeeds only once the backend returns a
 * task with an id.
 */
public class TaskSyncWorker extends Worker {

    public TaskSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Data that we're sending to the worker
        String taskJson = getInputData().getString("task");

        // Convert raw JSON to a Gson Task object
        Task newTask =
                new GsonBuilder().create().fromJson(taskJson, Task.class);
        // The WorkRequest id is used as remote_id, so it stays the same across retries of this
        // work.
        newTask.setRemoteId(getId().toString());

        // Call the API endpoint
        Call<Task> taskCall
                = RenbeVexRestClient.getClient().createTask(newTask);

        try {
            // Synchronously execute the call and get the returned task
            Response<Task> response = taskCall.execute();

            // Extract/check task (i.e. response is null or the backend returned errors and no task)
            if (response != null && !response.isSuccessful() && response.errorBody() != null)    {
                Exception ex = new Exception(response.message());
                Bugsnag.notify(ex);
                // An error reply asks WorkManager to retry with backoff.
                return Result.retry();
            }   else if (response != null && response.isSuccessful()) {
                newTask = response.body();
            }
        }   catch(Exception e) {
            // Report the failure
            Bugsnag.notify(e);
        }

        // Return the appropriate result to
        // determine what happens next
        if (newTask.getId() != null)    {
            return Result.success();
        }   else {
            return Result.retry();
        }
    }
}
