// Stand-in (see issue 9) for Play services' TaskCompletionSource (play-services-tasks) under the renamed
// name that DispatchingWrapper completes; it hands on to the real one.
package tasks;

import com.google.android.gms.tasks.Task;

public final class TaskCompletionSource {
    private final com.google.android.gms.tasks.TaskCompletionSource<Object> source = new com.google.android.gms.tasks.TaskCompletionSource<>();

    public void setResult(Object result) {
        source.setResult(result);
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    public Task<Object> getTask() {
        return source.getTask();
    }
}
