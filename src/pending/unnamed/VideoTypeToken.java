package unnamed;

/**
 * Captures the generic ActionEvent type for JSON parsing in VideoListFragment.onAttach.
 */
public final class VideoTypeToken extends TypeReference<ActionEvent>
{
}
