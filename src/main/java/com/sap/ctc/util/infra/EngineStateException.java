package com.sap.ctc.util.infra;

/**
 * Thrown when the engine lacks what a method needs, such as an MBean.
 */
public class EngineStateException extends Exception {

  public EngineStateException(String message) {
    super(message);
  }

}
