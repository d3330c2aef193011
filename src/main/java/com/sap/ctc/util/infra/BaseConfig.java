package com.sap.ctc.util.infra;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the config objects: their trace and log, their resource bundles and
 * the handling of failures in CTC methods.
 */
public abstract class BaseConfig {

  /** Severity of a failure */
  private static final int FAILURE = 500;

  protected final Location LOCATION = new Location(getClass());
  protected final Category CATEGORY = new Category();

  private final List<String> resourceBundleNames = new ArrayList<>();

  protected void addResourceBundleName(String name) {
    resourceBundleNames.add(name);
  }

  /**
   * Returns the text of key from the first registered bundle that holds it.
   */
  protected String getResourceBundleText(String key) {
    for (String name : resourceBundleNames) {
      ResourceBundle bundle = ResourceBundle.getBundle(name);
      if (bundle.containsKey(key)) return bundle.getString(key);
    }
    throw new MissingResourceException("No registered bundle holds " + key, getClass().getName(), key);
  }

  /**
   * Logs the failure and returns it as a ConfigLibException for the caller to throw.
   */
  protected ConfigLibException dispatchException(Exception e, String method) {
    LOCATION.logT(FAILURE, method, e.toString());
    return e instanceof ConfigLibException ? (ConfigLibException) e : new ConfigLibException(e);
  }

  /**
   * Logs the error and returns it for the caller to throw again.
   */
  protected Error dispatchError(Error e, String method) {
    LOCATION.logT(FAILURE, method, e.toString());
    return e;
  }

}
