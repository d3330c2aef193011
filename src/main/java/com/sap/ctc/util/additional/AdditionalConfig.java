package com.sap.ctc.util.additional;

import com.sap.ctc.util.infra.BaseConfig;

/**
 * Extension of BaseConfig for the additional services. It registers the
 * resource bundle of this package.
 */
public abstract class AdditionalConfig extends BaseConfig {

  /**
   * Constructor
   */
  protected AdditionalConfig() {
    // The name is built from AdditionalConfig.class rather than getClass(), so a subclass in
    // another package, such as services.as, still registers
    // com.sap.ctc.util.additional.AdditionalBundle.
    addResourceBundleName(getResourceBundleName()); // Has to be the one of this 
                                                    // package independently of 
                                                    // the actual config object
  }

  /**
   * Constructs and returns the resource bundle name for the additional services 
   * package.
   * @return the resource bundle name
   */
  private String getResourceBundleName() {
    // Resource bundle name is AdditionalBundle.properties in the same package 
    // as AdditionalConfig
    return AdditionalConfig.class.getPackage().getName() + ".AdditionalBundle";
  }

}
