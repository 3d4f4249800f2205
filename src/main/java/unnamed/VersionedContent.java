/*
 * Defines a message with an int version and a byte-sequence content, and registers its shared
 * default instance when the class loads. The framework gets fresh instances, builders, schema
 * info, the default and a parser by passing a kind to dispatch.
 */
package unnamed;

public final class VersionedContent extends ProtoMessage<VersionedContent, VersionedContent.Builder>
		implements ProtoMessageOrBuilder {
	public static volatile ProtoMessage.DefaultParser PARSER;
	public static final VersionedContent DEFAULT_INSTANCE = new VersionedContent();
	private int version_;
	private ByteSequence.Literal content_;

	static {
		ProtoMessage.registerDefault(VersionedContent.class, DEFAULT_INSTANCE);
	}

	public VersionedContent() {
		// Content starts as the empty sequence rather than null, and version stays 0.
		content_ = ByteSequence.EMPTY;
	}

	@Override
	public final Object dispatch(ProtoMessage.MethodKind kind) {
		switch (kind) {
		case NEW_MUTABLE_INSTANCE:
			return new VersionedContent();
		case NEW_BUILDER:
			return new VersionedContent.Builder();
		case BUILD_MESSAGE_INFO:
			// These strings must match the private field names, so renaming either field breaks
			// this entry.
			return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "content_"});
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			// Lazily created with double-checked locking
			ProtoMessage.DefaultParser parser = PARSER;
			if (parser == null) {
				synchronized (VersionedContent.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
						// PARSER is volatile, so other threads see a fully built parser.
						PARSER = parser;
					}
				}
			}
			return parser;
		case SET_MEMOIZED_IS_INITIALIZED:
			// Initialization is always reported as done, so the memo set request has nothing to
			// store.
			return null;
		case GET_MEMOIZED_IS_INITIALIZED:
			return (byte) 1;
		}
		// Any kind not handled above ends here.
		throw new UnsupportedOperationException();
	}

	public static final class Builder
			extends ProtoMessage.BaseBuilder<VersionedContent, VersionedContent.Builder>
			implements ProtoMessageOrBuilder {
		public Builder() {
			super(VersionedContent.DEFAULT_INSTANCE);
		}
	}
}
