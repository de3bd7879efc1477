/*
 * Builder for SimpleMessage that starts from the default instance.
 */
package unnamed;

public final class MessageBuilder extends BuilderBase<SimpleMessage, MessageBuilder> implements MessageView {
    public MessageBuilder() {
        super(SimpleMessage.defaultInstance());
    }

    /**
     * The marker is ignored, so this builds exactly what the no-argument constructor builds.
     */
    public MessageBuilder(MessageBuilderMarker marker) {
        super(SimpleMessage.defaultInstance());
    }
}
