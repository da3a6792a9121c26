/* Stand-in for the Alibaba account SDK's session (com.ali.auth); no session is ever made here. */
package com.ali.auth.third.core.model;

public class Session {
}
