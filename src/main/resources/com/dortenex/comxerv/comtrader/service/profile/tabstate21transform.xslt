<?xml version="1.0" encoding="UTF-8"?>
<!-- Converts the content (tab FXML) of a tab stored by an old remote profile into the current tab
     format. The current panels read the stored elements unchanged, so the content is copied as it
     is. No XML declaration is written: imports are put in front of the content when it is loaded. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" omit-xml-declaration="yes" encoding="UTF-8"/>
  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
