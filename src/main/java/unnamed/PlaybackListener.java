package unnamed;

// What listens to the stream's video output (SurfaceCallbacks).
public interface PlaybackListener {
}
