// Stand-in for the Cast framework's CastMediaOptions.Builder image-picker setting under the renamed
// name that CastOptionsProvider reads (play-services-cast-framework cannot run here):
// no image picker is set by default.
package picker;

public final class ImagePickerOptions {
    public Object imagePicker;
}
