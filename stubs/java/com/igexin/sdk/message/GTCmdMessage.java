// Stand-in for the GeTui push SDK (not served): the result of an SDK command.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
