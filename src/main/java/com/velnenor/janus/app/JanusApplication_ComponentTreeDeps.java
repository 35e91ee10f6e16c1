/*
 * Empty final class with no members, fields or behavior.
 */
package com.velnenor.janus.app;

public final class JanusApplication_ComponentTreeDeps {
}
