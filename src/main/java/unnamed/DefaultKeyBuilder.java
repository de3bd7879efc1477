/*
 * Builder for DefaultKeyMessage that starts from its default instance. Both constructors are
 * equivalent, and the access argument is ignored.
 */
package unnamed;

public final class DefaultKeyBuilder extends LiteMessageBuilder<DefaultKeyMessage, DefaultKeyBuilder> implements LiteMessageView {
    public DefaultKeyBuilder() {
        super(DefaultKeyMessage.getDefaultInstance());
    }

    public DefaultKeyBuilder(DefaultKeyAccess access) {
        super(DefaultKeyMessage.getDefaultInstance());
    }
}
