package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic Video type for JSON parsing in VideoListFragment.onAttach.
 */
public final class VideoTypeToken extends TypeToken<Video>
{
}
