/* Stand-in for AgentWeb's UI controller (its dialogs and prompts): the platform's defaults. */
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
