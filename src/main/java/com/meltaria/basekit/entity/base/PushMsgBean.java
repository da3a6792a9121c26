/*
 * A two-level bean: the outer object pairs a MessageInfo with a MessageJump. The jump's value is
 * itself JSON text, so getting a PushJumpBean takes a second parse after the message is read.
 */
package com.meltaria.basekit.entity.base;

import java.io.Serializable;

/**
 * A push message (JSON): what to show (message) and where a click leads (jump: a type and a JSON
 * value parsed as PushJumpBean).
 */
public class PushMsgBean implements Serializable {

    /**
     * Either part is null when unset or absent from the parsed input.
     */
    private MessageInfo message;
    private MessageJump jump;

    public MessageInfo getMessage() {
        return message;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    public MessageJump getJump() {
        return jump;
    }

    public void setJump(MessageJump jump) {
        this.jump = jump;
    }

    /**
     * The notification's display text; bigImage is a picture field beside title and content.
     */
    public static class MessageInfo implements Serializable {

        private String title;
        private String content;
        private String bigImage;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBigImage() {
            return bigImage;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }
    }

    public static class MessageJump implements Serializable {

        /**
         * The underscores are kept as they stand; a parser that maps keys to field names reads
         * exactly jump_type and jump_value, so renaming these fields changes which keys are read.
         */
        private String jump_type;
        /**
         * Holds raw JSON text, not a parsed object.
         */
        private String jump_value;

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public void setJump_value(String jump_value) {
            this.jump_value = jump_value;
        }
    }
}
