/*
 * Builder for RecordMessage that starts from the default instance. Both constructors build the
 * same thing, and the marker is ignored.
 */
package unnamed;

public final class RecordBuilder extends LiteBuilderBase<RecordMessage, RecordBuilder> implements LiteMessageView {
    public RecordBuilder() {
        super(RecordMessage.defaultInstance());
    }

    public RecordBuilder(RecordBuilderMarker marker) {
        super(RecordMessage.defaultInstance());
    }
}
