package com.sap.ctc.util.additional.services.as;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sap.ctc.util.infra.ConfigLibException;
import com.sap.ctc.util.infra.EngineStateException;
import engine.EngineStandIn;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * EngineMonitoring's CTC methods, with the stand-in playing the engine.
 */
public class EngineMonitoringTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Set only by startEngine, so stopEngine unregisters only an MBean that was registered;
   * unregistering an absent name makes the platform MBeanServer throw.
   */
  private boolean registered;

  private Path startEngine() throws Exception {
    EngineStandIn.register(folder.getRoot().toPath());
    registered = true;
    return folder.getRoot().toPath();
  }

  @After
  public void stopEngine() throws Exception {
    if (registered) EngineStandIn.unregister();
  }

  @Test
  public void activateHeartbeatSavesItsCustomizingInTheCcmsAgent() throws Exception {
    Path root = startEngine();
    Path app = root.resolve("sap.com/com.sap.engine.heartbeat");
    Files.createDirectories(app.getParent());
    Files.writeString(app, "interval=60\n");
    new EngineMonitoring().activateHeartbeat();
    assertEquals("interval=60\n", Files.readString(root.resolve("ccms/sap.com/com.sap.engine.heartbeat")));
  }

  @Test
  public void getApplicationCustomizingReturnsTheApplicationsText() throws Exception {
    Files.writeString(startEngine().resolve("app"), "mode=on");
    assertEquals("mode=on", new EngineMonitoring().getApplicationCustomizing("app"));
  }

  @Test
  public void anEmptyOrNullApplicationNameIsRefused() {
    assertThrows(IllegalArgumentException.class, () -> new EngineMonitoring().getApplicationCustomizing(null));
    assertThrows(IllegalArgumentException.class, () -> new EngineMonitoring().getApplicationCustomizing(""));
  }

  @Test
  public void aMissingMonitorMBeanFailsWithAnEngineStateException() {
    // startEngine is not called here, so no monitor MBean is registered, and the test expects an
    // EngineStateException as the cause.
    ConfigLibException e = assertThrows(ConfigLibException.class, () -> new EngineMonitoring().activateHeartbeat());
    assertTrue(e.getCause() instanceof EngineStateException);
  }

}
