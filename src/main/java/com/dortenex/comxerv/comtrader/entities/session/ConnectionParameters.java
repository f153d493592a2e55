/*
 * Holds the settings for one broker connection: RabbitMQ host, user, password, virtual host and
 * port, certificate options, and disconnect and throttling choices. Each setting except the
 * password and the address list is a JavaFX property, so UI controls can bind to it through the
 * xxxProperty accessors while other code uses the plain getters and setters. The password is a
 * char array that goes through SensitiveData.wipe before it is replaced or cleared. The copy
 * constructor duplicates every field. Instances sort by exchange id, and equality compares all
 * fields.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.util.SensitiveData;
import com.dortenex.m7.trading.api.v6.ThrottlingMemberActionType;
import com.dortenex.m7.trading.api.v6.ThrottlingUserActionType;
import com.rabbitmq.client.Address;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Comtrader connection parameters
 */
public class ConnectionParameters implements Comparable<ConnectionParameters> {

	/**
	 * 5672 is the standard AMQP port; new instances use it until setRabbitPort changes it.
	 */
	public static final int DEFAULT_RABBIT_PORT = 5672;

	// fields
	private IntegerProperty id = new SimpleIntegerProperty(0);
	private StringProperty name = new SimpleStringProperty("");
	private BooleanProperty leasedLine = new SimpleBooleanProperty(false);
	private StringProperty environmentId = new SimpleStringProperty("");
	private StringProperty environmentName = new SimpleStringProperty("");
	private StringProperty exchangeId = new SimpleStringProperty("");
	private StringProperty rabbitHost = new SimpleStringProperty("");
	private StringProperty rabbitUser = new SimpleStringProperty("");
	/*
	 * Storing passwords in Strings is discouraged since they are immutable and
	 * therefore they can't be wiped after use until they are garbage-
	 * collected. This can potentially leave sensitive data on application
	 * heap. Mutable char array is used in order to mitigate this potential
	 * risk.
	 */
	private char[] rabbitPassword;
	private StringProperty rabbitVHost = new SimpleStringProperty("");
	private IntegerProperty rabbitPort = new SimpleIntegerProperty(DEFAULT_RABBIT_PORT);
	private BooleanProperty ownCertificateEnabled = new SimpleBooleanProperty(false);
	private BooleanProperty useOwnCertificate = new SimpleBooleanProperty(false);
	private BooleanProperty certificatePerUser = new SimpleBooleanProperty(false);
	private StringProperty certificatePath = new SimpleStringProperty("");
	private StringProperty certificatePassword = new SimpleStringProperty("");
	/**
	 * There is no setter for this default or the next one. Only the copy constructor overwrites
	 * them, with another instance's values, and equals still compares them.
	 */
	private StringProperty defaultCertificatePath = new SimpleStringProperty("/certificate.p12");
	private StringProperty defaultCertificatePassword = new SimpleStringProperty("/certificate.pass");
	/**
	 * These three enum defaults apply to freshly built instances, and toDetailedString prints them
	 * by their enum names.
	 */
	private ObjectProperty<DisconnectAction> disconnectAction = new SimpleObjectProperty<>(DisconnectAction.NO);
	private ObjectProperty<ThrottlingUserActionType> throttlingUserAction = new SimpleObjectProperty<>(ThrottlingUserActionType.NONE_USER_ORDERS);
	private ObjectProperty<ThrottlingMemberActionType> throttlingMemberAction = new SimpleObjectProperty<>(ThrottlingMemberActionType.NONE_MBR_ORDERS);
	private BooleanProperty useNonSslConnection = new SimpleBooleanProperty(false);
	private StringProperty serverCertFilePath = new SimpleStringProperty("");
	private StringProperty changePasswordHost = new SimpleStringProperty("");
	/**
	 * This list is not wrapped in a property, so UI bindings can't observe it, and none of the
	 * string methods print it.
	 */
	private List<Address> addresses = new ArrayList<>();

	/**
	 * The password starts as null here, so getRabbitPasswordChars returns null until a setter
	 * runs.
	 */
	public ConnectionParameters() {
		super();
	}

	/**
	 * This copies field by field, reading through the getters, so the copy ends up equal to the
	 * source under equals, except that the address list is shared rather than copied.
	 */
	public ConnectionParameters(ConnectionParameters sourceConnectionParameters) {
		super();
		this.id.set(sourceConnectionParameters.getId());
		this.name.set(sourceConnectionParameters.getName());
		this.leasedLine.setValue(sourceConnectionParameters.getLeasedLine());
		this.environmentId.set(sourceConnectionParameters.getEnvironmentId());
		this.environmentName.set(sourceConnectionParameters.getEnvironmentName());
		this.exchangeId.set(sourceConnectionParameters.getExchangeId());
		this.rabbitHost.set(sourceConnectionParameters.getRabbitHost());
		// This sets the property directly rather than calling setRabbitUser, so the user is not
		// upper-cased again. A source value that was bound in lower case through
		// rabbitUserProperty stays lower case in the copy.
		this.rabbitUser.set(sourceConnectionParameters.getRabbitUser());
		this.rabbitPassword = SensitiveData.copy(sourceConnectionParameters.rabbitPassword);
		this.rabbitVHost.set(sourceConnectionParameters.getRabbitVHost());
		this.rabbitPort.set(sourceConnectionParameters.getRabbitPort());
		this.ownCertificateEnabled.set(sourceConnectionParameters.getOwnCertificateEnabled());
		this.useOwnCertificate.set(sourceConnectionParameters.getUseOwnCertificate());
		this.certificatePerUser.set(sourceConnectionParameters.getCertificatePerUser());
		this.certificatePath.set(sourceConnectionParameters.getCertificatePath());
		this.certificatePassword.set(sourceConnectionParameters.getCertificatePassword());
		this.defaultCertificatePath.set(sourceConnectionParameters.getDefaultCertificatePath());
		this.defaultCertificatePassword.set(sourceConnectionParameters.getDefaultCertificatePassword());
		this.disconnectAction.set(sourceConnectionParameters.getDisconnectAction());
		this.throttlingUserAction.set(sourceConnectionParameters.getThrottlingUserAction());
		this.throttlingMemberAction.set(sourceConnectionParameters.getThrottlingMemberAction());
		this.useNonSslConnection.set(sourceConnectionParameters.getUseNonSslConnection());
		this.serverCertFilePath.set(sourceConnectionParameters.getServerCertFilePath());
		this.changePasswordHost.setValue(sourceConnectionParameters.getChangePasswordHost());
		// Both instances hold the same list object, so adding or removing an Address through
		// either one shows up in the other.
		this.addresses = sourceConnectionParameters.getAddresses();
	}

	@Override
	public int compareTo(ConnectionParameters connectionParameters) {
		// Ordering uses only the exchange id, in String natural order; for example "EX1" sorts
		// before "EX2". Two instances with the same exchange id compare as 0 even when equals
		// returns false. A null exchange id on either side throws NullPointerException.
		return this.getExchangeId().compareTo(connectionParameters.getExchangeId());
	}

	public String getEnvironmentId() {
		return environmentId.get();
	}

	public void setEnvironmentId(String environmentId) {
		this.environmentId.set(environmentId);
	}

	public String getEnvironmentName() {
		return environmentName.get();
	}

	public void setEnvironmentName(String environmentName) {
		this.environmentName.set(environmentName);
	}

	/**
	 * The primitive int is boxed here, so this never returns null; a new instance returns 0.
	 */
	public Integer getId() {
		return id.get();
	}

	/**
	 * The Integer is unboxed on the way in, so passing null throws NullPointerException. The same
	 * holds for setRabbitPort.
	 */
	public void setId(Integer id) {
		this.id.set(id);
	}

	public String getName() {
		return name.get();
	}

	public void setName(String name) {
		this.name.set(name);
	}

	public boolean getLeasedLine() {
		return leasedLine.get();
	}

	public void setLeasedLine(boolean leasedLine) {
		this.leasedLine.set(leasedLine);
	}

	public String getExchangeId() {
		return exchangeId.get();
	}

	public void setExchangeId(String exchangeId) {
		this.exchangeId.set(exchangeId);
	}

	public String getRabbitHost() {
		return rabbitHost.get();
	}

	public void setRabbitHost(String rabbitHost) {
		this.rabbitHost.set(rabbitHost);
	}

	public String getRabbitUser() {
		return rabbitUser.get();
	}

	public void setRabbitUser(String rabbitUser) {
		// The user is upper-cased before it is stored, so "trader" becomes "TRADER".
		// StringUtils.upperCase passes null through, which leaves the property null.
		this.rabbitUser.set(StringUtils.upperCase(rabbitUser));
	}

	/**
	 * This returns the stored array itself, not a copy. Changes the caller makes to it change the
	 * stored password, and a later clearRabbitPassword or setRabbitPassword wipes the array the
	 * caller holds.
	 */
	public char[] getRabbitPasswordChars() {
		return rabbitPassword;
	}

	public void setRabbitPassword(String rabbitPassword) {
		// A null String stays null. Otherwise the temporary array from toCharArray goes to the
		// char[] overload, which stores its own copy.
		setRabbitPassword(rabbitPassword == null ? null : rabbitPassword.toCharArray());
	}

	public void setRabbitPassword(char[] rabbitPassword) {
		// The old array is wiped first and only then replaced, so the previous password's contents
		// do not stay reachable through this field. A null argument ends with the field holding
		// whatever SensitiveData.copy returns for null.
		SensitiveData.wipe(this.rabbitPassword);
		this.rabbitPassword = SensitiveData.copy(rabbitPassword);
	}

	/**
	 * After the wipe the field is set to null, so equals then matches only other instances whose
	 * password is also null.
	 */
	public void clearRabbitPassword() {
		SensitiveData.wipe(this.rabbitPassword);
		this.rabbitPassword = null;
	}

	public String getRabbitVHost() {
		return rabbitVHost.get();
	}

	public void setRabbitVHost(String rabbitVHost) {
		this.rabbitVHost.set(rabbitVHost);
	}

	public Integer getRabbitPort() {
		return rabbitPort.get();
	}

	public void setRabbitPort(Integer rabbitPort) {
		this.rabbitPort.set(rabbitPort);
	}

	public boolean getOwnCertificateEnabled() {
		return ownCertificateEnabled.get();
	} 
	
	public BooleanProperty ownCertificateEnabledProperty() {
		return ownCertificateEnabled;
	}

	/**
	 * The value is stored in ownCertificateEnabled regardless of the parameter name.
	 */
	public void setOwnCertificateEnabled(boolean nonGlobalEnv) {
		this.ownCertificateEnabled.set(nonGlobalEnv);
	}

	public boolean getUseOwnCertificate() {
		return useOwnCertificate.get();
	}

	/**
	 * A boxed Boolean is unboxed here, so null throws NullPointerException. The same is true for
	 * setUseNonSslConnection.
	 */
	public void setUseOwnCertificate(Boolean useOwnCertificate) {
		this.useOwnCertificate.set(useOwnCertificate);
	}

	public boolean getCertificatePerUser() {
		return certificatePerUser.get();
	}

	public void setCertificatePerUser(boolean certificatePerUser) {
		this.certificatePerUser.set(certificatePerUser);
	}

	public String getCertificatePath() {
		return certificatePath.get();
	}

	public void setCertificatePath(String certificatePath) {
		this.certificatePath.set(certificatePath);
	}

	public String getCertificatePassword() {
		return certificatePassword.get();
	}

	public void setCertificatePassword(String certificatePassword) {
		this.certificatePassword.set(certificatePassword);
	}

	public String getDefaultCertificatePath() {
		return defaultCertificatePath.get();
	}

	public String getDefaultCertificatePassword() {
		return defaultCertificatePassword.get();
	}

	public DisconnectAction getDisconnectAction() {
		return disconnectAction.get();
	}

	public void setDisconnectAction(DisconnectAction disconnectAction) {
		this.disconnectAction.set(disconnectAction);
	}
	
	public ThrottlingUserActionType getThrottlingUserAction() {
		return throttlingUserAction.get();
	}

	public ObjectProperty<ThrottlingUserActionType> throttlingUserActionProperty() {
		return throttlingUserAction;
	}

	public void setThrottlingUserAction(ThrottlingUserActionType throttlingUserAction) {
		this.throttlingUserAction.set(throttlingUserAction);
	}

	public ThrottlingMemberActionType getThrottlingMemberAction() {
		return throttlingMemberAction.get();

	}

	public ObjectProperty<ThrottlingMemberActionType> throttlingMemberActionProperty() {
		return throttlingMemberAction;
	}
	
	public void setThrottlingMemberAction(ThrottlingMemberActionType throttlingMemberAction) {
		this.throttlingMemberAction.set(throttlingMemberAction);
	}

	/**
	 * The primitive value is boxed, so the result is never null even though the return type allows
	 * it.
	 */
	public Boolean getUseNonSslConnection() {
		return useNonSslConnection.get();
	}

	public void setUseNonSslConnection(Boolean useNonSslConnection) {
		this.useNonSslConnection.set(useNonSslConnection);
	}

	public String getServerCertFilePath() {
		return serverCertFilePath.get();
	}

	public void setServerCertFilePath(String serverCertFilePath) {
		this.serverCertFilePath.set(serverCertFilePath);
	}

	// properties

	public StringProperty nameProperty() {
		// Every xxxProperty accessor returns the live field. A bidirectional binding writes values
		// straight into it and skips any logic in the setters.
		return name;
	}
	
	public BooleanProperty leasedLineProperty() {
		return leasedLine;
	}

	public IntegerProperty idProperty() {
		return id;
	}

	public StringProperty environmentIdProperty() {
		return environmentId;
	}

	public StringProperty environmentNameProperty() {
		return environmentName;
	}

	public StringProperty exchangeIdProperty() {
		return exchangeId;
	}

	public StringProperty rabbitHostProperty() {
		return rabbitHost;
	}
	
	/**
	 * Writes made through this property, or through a binding to it, skip the upper-casing that
	 * setRabbitUser applies.
	 */
	public StringProperty rabbitUserProperty() {
		return rabbitUser;
	}
	
	public StringProperty rabbitVHostProperty() {
		return rabbitVHost;
	}

	public IntegerProperty rabbitPortProperty() {
		return rabbitPort;
	}

	public BooleanProperty useOwnCertificateProperty() {
		return useOwnCertificate;
	}

	public StringProperty certificatePathProperty() {
		return certificatePath;
	}

	public StringProperty certificatePasswordProperty() {
		return certificatePassword;
	}

	public ObjectProperty<DisconnectAction> disconnectActionProperty() {
		return disconnectAction;
	}

	public BooleanProperty useNonSslConnectionProperty() {
		return useNonSslConnection;
	}

	public StringProperty serverCertFilePathProperty() {
		return serverCertFilePath;
	}

	public String getChangePasswordHost() {
		return changePasswordHost.get();
	}

	public StringProperty changePasswordHostProperty() {
		return changePasswordHost;
	}

	public BooleanProperty certificatePerUserProperty() {
		return certificatePerUser;
	}

	public void setChangePasswordHost(String changePasswordHost) {
		this.changePasswordHost.set(changePasswordHost);
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<Address> addresses) {
		// The reference is stored as given. Passing null is accepted, and equals then matches only
		// another instance whose list is also null.
		this.addresses = addresses;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// An instanceof check is used rather than a class comparison, so a subclass instance can
		// compare equal to this one.
		if (!(obj instanceof ConnectionParameters)) {
			return false;
		}

		ConnectionParameters another = (ConnectionParameters) obj;
		// The values are appended in a fixed order. Once one pair differs, EqualsBuilder ignores
		// the rest, and isEquals then returns false.
		EqualsBuilder equalsBuilder = new EqualsBuilder();
		equalsBuilder.append(this.id.get(), another.id.get());
		equalsBuilder.append(this.name.get(), another.name.get());
		equalsBuilder.append(this.environmentId.get(), another.environmentId.get());
		equalsBuilder.append(this.environmentName.get(), another.environmentName.get());
		equalsBuilder.append(this.exchangeId.get(), another.exchangeId.get());
		equalsBuilder.append(this.rabbitHost.get(), another.rabbitHost.get());
		equalsBuilder.append(this.rabbitUser.get(), another.rabbitUser.get());
		// EqualsBuilder compares these char arrays by their contents, not by reference, so two
		// separately copied passwords with the same characters are equal. Two null passwords are
		// also equal.
		equalsBuilder.append(this.rabbitPassword, another.rabbitPassword);
		equalsBuilder.append(this.rabbitVHost.get(), another.rabbitVHost.get());
		equalsBuilder.append(this.rabbitPort.get(), another.rabbitPort.get());
		equalsBuilder.append(this.ownCertificateEnabled.get(), another.ownCertificateEnabled.get());
	    equalsBuilder.append(this.useOwnCertificate.get(), another.useOwnCertificate.get());
	    equalsBuilder.append(this.certificatePerUser.get(), another.certificatePerUser.get());
		equalsBuilder.append(this.certificatePath.get(), another.certificatePath.get());
		equalsBuilder.append(this.certificatePassword.get(), another.certificatePassword.get());
		equalsBuilder.append(this.defaultCertificatePath.get(), another.defaultCertificatePath.get());
		equalsBuilder.append(this.defaultCertificatePassword.get(), another.defaultCertificatePassword.get());
		equalsBuilder.append(this.disconnectAction.get(), another.disconnectAction.get());
		equalsBuilder.append(this.throttlingUserAction.get(), another.throttlingUserAction.get());
		equalsBuilder.append(this.throttlingMemberAction.get(), another.throttlingMemberAction.get());
		equalsBuilder.append(this.useNonSslConnection.get(), another.useNonSslConnection.get());
		equalsBuilder.append(this.serverCertFilePath.get(), another.serverCertFilePath.get());
		equalsBuilder.append(this.changePasswordHost.get(), another.changePasswordHost.get());
		// The lists are compared with List.equals: element by element and in order, using
		// Address.equals.
		equalsBuilder.append(this.addresses, another.addresses);

		return equalsBuilder.isEquals();
	}

	@Override
	public int hashCode() {
		// The hash is just the id. This fits equals, because equal instances always share the same
		// id. Instances with different settings but the same id, such as new ones that all have id
		// 0, share one hash value.
		return this.id.get();
	}

	@Override
	public String toString() {
		// The password is left out. For example, name "Main", user "TRADER", host "host1", port
		// 5672, vhost "vh" and exchange "EX1" give "Main: TRADER@host1:5672/vh/EX1". A null
		// property prints as "null".
		return name.get() + ": " + rabbitUser.get() + "@" + rabbitHost.get() + ":" + rabbitPort.get() + "/" + rabbitVHost.get() + "/" + exchangeId.get();
	}

	public String toBriefString() {
		// This is the same as toString but without the port and virtual host, so the example above
		// becomes "Main: TRADER@host1/EX1".
		return name.get() + ": " + rabbitUser.get() + "@" + rabbitHost.get() + "/" + exchangeId.get();
	}

	/**
	 * Returns a connection parameters string that doesn't include sensitive data
	 *
	 * @return the detailed string
	 */
	public String toDetailedString() {
		// The output leaves out the id, leasedLine, the rabbit password, both certificate-password
		// fields and the address list. Each pair has the form key=value followed by "; ", and the
		// last pair ends with a single space.
		StringBuilder builder = new StringBuilder();
		builder.append("name=").append(name.get()).append("; ")
				.append("exchangeId=").append(exchangeId.get()).append("; ")
				.append("environmentId=").append(environmentId.get()).append("; ")
				.append("environmentName=").append(environmentName.get()).append("; ")
				.append("rabbitHost=").append(rabbitHost.get()).append("; ")
				.append("rabbitUser=").append(rabbitUser.get()).append("; ")
				.append("rabbitVHost=").append(rabbitVHost.get()).append("; ")
				.append("rabbitPort=").append(rabbitPort.get()).append("; ")
				.append("ownCertificateEnabled=").append(ownCertificateEnabled.get()).append("; ")
				.append("useOwnCertificate=").append(useOwnCertificate.get()).append("; ")
				.append("certificatePerUser=").append(certificatePerUser.get()).append("; ")
				.append("certificatePath=").append(certificatePath.get()).append("; ")
				.append("defaultCertificatePath=").append(defaultCertificatePath.get()).append("; ")
				.append("disconnectAction=").append(disconnectAction.get()).append("; ")
				.append("throttlingUserAction=").append(throttlingUserAction.get()).append("; ")
				.append("throttlingMemberAction=").append(throttlingMemberAction.get()).append("; ")
				.append("useNonSslConnection=").append(useNonSslConnection.get()).append("; ")
				.append("serverCertFilePath=").append(serverCertFilePath.get()).append("; ")
				.append("changePasswordHost=").append(changePasswordHost.get()).append(" ");

		return builder.toString();
	}
}
