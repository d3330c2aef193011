package com.sap.ctc.util.infra;

/**
 * Thrown by a CTC method when its step fails; it keeps the cause.
 */
public class ConfigLibException extends Exception {

  public ConfigLibException(Throwable cause) {
    super(cause);
  }

}
