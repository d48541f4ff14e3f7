// Stand-in (see issue 9) for Play services' OnFailureListener (play-services-tasks) under the renamed
// name that DispatchingWrapper implements.
package tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
