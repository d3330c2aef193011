package com.sap.ctc.util.infra;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The trace of a config object, written to the java.util.logging logger named
 * after its class.
 */
public class Location {

  private final String className;
  private final Logger logger;

  public Location(Class<?> configClass) {
    className = configClass.getName();
    logger = Logger.getLogger(className);
  }

  public void entering(String method) {
    logger.entering(className, method);
  }

  public void entering(String method, Object[] args) {
    logger.entering(className, method, args);
  }

  public void exiting(String method) {
    logger.exiting(className, method);
  }

  public void logT(int severity, String method, String text) {
    logger.logp(level(severity), className, method, text);
  }

  /**
   * Maps a severity onto a level: below 300 a trace step (hidden by a default
   * console), below 500 a log message, else a failure.
   */
  private static Level level(int severity) {
    return severity < 300 ? Level.FINE : severity < 500 ? Level.INFO : Level.SEVERE;
  }

}
