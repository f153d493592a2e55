/*
 * Reads one exchange definition from the classpath resource exchange.xml and registers it with
 * Exchange. The chain runs load, then loadConfiguration, which uses the parser from buildXStream,
 * then createExchange, which copies each configuration field into the Exchange builder. All
 * failures are logged by load and not rethrown.
 */
package com.dortenex.comxerv.comtrader.core;

import com.dortenex.comxerv.comtrader.configuration.ExchangeConfiguration;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.javabean.JavaBeanConverter;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExchangeConfigurationLoader {
  private static final Logger LOG = LoggerFactory.getLogger(ExchangeConfigurationLoader.class);

  public void load() {
    // Any failure here, whether a missing resource, malformed XML or a wrong root type, is caught
    // and logged. In that case no exchange is added and the caller carries on.
    try {
      Exchange.add(createExchange(loadConfiguration()));
    } catch (Exception e) {
      LOG.error("Could not load exchanges.", e);
    }
  }

  private Exchange createExchange(ExchangeConfiguration exchangeConfiguration) {
    return Exchange.newBuilder()
        .withMarketId(exchangeConfiguration.getMarketId())
        .withName(exchangeConfiguration.getName())
        .withApiVersion(exchangeConfiguration.getApiVersion())
        .withContractLookAheadInDays(exchangeConfiguration.getContractLookAheadInDays())
        .withSupportsCommodityLimit(exchangeConfiguration.isSupportsCommodityLimit())
        .withSupportsLogoutAction(exchangeConfiguration.isSupportsLogoutAction())
        .withSupportsAuction(exchangeConfiguration.isSupportsAuction())
        .withSupportsDeliveryAreas(exchangeConfiguration.isSupportsDeliveryAreas())
        .withCustomTrustStore(exchangeConfiguration.getCustomTrustStore())
        .withCustomTrustStorePassword(exchangeConfiguration.getCustomTrustStorePassword())
        .build();
  }

  private ExchangeConfiguration loadConfiguration() throws IOException {
    final XStream xstream = buildXStream();
    // try-with-resources closes the stream whether parsing succeeds or throws. A missing resource
    // gives null rather than an exception, hence the explicit check.
    try (final InputStream exchangeResource = ExchangeConfigurationLoader.class.getResourceAsStream("/exchange.xml")) {
      if (exchangeResource == null) {
        throw new IOException("Unable to load exchange.xml file from the classpath.");
      } else {
        return (ExchangeConfiguration) xstream.fromXML(exchangeResource);
      }
    }
  }

  private XStream buildXStream() {
    final XStream xstream = new XStream(new DomDriver());
    // NONE first clears every type permission, so the next line leaves ExchangeConfiguration as
    // the only type the parser may create.
    xstream.addPermission(NoTypePermission.NONE);
    xstream.allowTypes(new Class<?>[] { ExchangeConfiguration.class });
    xstream.alias("ExchangeConfiguration", ExchangeConfiguration.class);
    // The JavaBean converter fills fields through getters and setters rather than direct field
    // access. Unknown elements are skipped, so extra XML tags do not make parsing fail.
    xstream.registerConverter(new JavaBeanConverter(xstream.getMapper(), ExchangeConfiguration.class));
    xstream.ignoreUnknownElements();
    return xstream;
  }
}
