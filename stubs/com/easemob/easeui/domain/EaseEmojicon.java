// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.domain.EaseEmojicon), which is not served.
package com.easemob.easeui.domain;

public class EaseEmojicon {
    public enum Type {
        NORMAL, BIG_EXPRESSION
    }

    private final String emojiText;
    private final Type type;
    /**
     * Nothing in this stub sets name or identityCode, so getName and getIdentityCode give null,
     * whereas the kit's EaseEmojicon has setters for them.
     */
    private String name;
    private String identityCode;

    public EaseEmojicon(String emojiText, Type type) {
        this.emojiText = emojiText;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
