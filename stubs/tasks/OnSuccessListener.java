// Stand-in (see issue 9) for Play services' OnSuccessListener (play-services-tasks) under the renamed
// name that DispatchingWrapper implements.
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
