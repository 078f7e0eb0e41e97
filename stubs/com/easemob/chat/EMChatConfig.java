// Stand-in for the chat SDK (not served): the service environments.
package com.easemob.chat;

public class EMChatConfig {
    public enum EMEnvMode {
        EMSandboxMode
    }
}
