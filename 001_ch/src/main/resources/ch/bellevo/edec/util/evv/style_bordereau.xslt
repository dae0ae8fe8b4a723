<?xml version="1.0" encoding="UTF-8"?>
<!-- A bordereau (edecBordereauResponse v1, as stored with its SOAP envelope) as a plain page:
     document information, account, summary and the listed receipts per customs office. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:b="http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1" exclude-result-prefixes="b">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:template match="/">
    <html>
      <head>
        <style>
          body { font-family: sans-serif; font-size: 9pt; }
          table { border-collapse: collapse; margin-bottom: 10px; }
          th, td { border: 1px solid #999; padding: 2px 6px; text-align: left; }
        </style>
      </head>
      <body>
        <xsl:apply-templates select="//b:bordereau"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="b:bordereau">
    <h1><xsl:value-of select="b:documentInformation/b:documentTitle"/></h1>
    <table>
      <xsl:for-each select="b:documentInformation/*">
        <tr><th><xsl:value-of select="local-name()"/></th><td><xsl:value-of select="."/></td></tr>
      </xsl:for-each>
      <tr><th>accountNumber</th><td><xsl:value-of select="b:account/b:accountNumber"/></td></tr>
      <tr><th>accountName</th><td><xsl:value-of select="b:account/b:accountName"/></td></tr>
      <tr><th>consignee</th><td><xsl:value-of select="b:consignee/b:name"/></td></tr>
    </table>
    <table>
      <tr><th/><th>numberOfDocuments</th><th>amount</th></tr>
      <xsl:for-each select="b:summary/*">
        <tr>
          <th><xsl:value-of select="local-name()"/></th>
          <td><xsl:value-of select="b:numberOfDocuments"/></td>
          <td><xsl:value-of select="b:amount"/></td>
        </tr>
      </xsl:for-each>
    </table>
    <xsl:for-each select="b:details/b:customsOffice">
      <h2><xsl:value-of select="b:customsOfficeNumber"/>&#160;<xsl:value-of select="b:customsOfficeName"/></h2>
      <table>
        <tr><th>documentType</th><th>customsReference</th><th>customsDeclarationVersion</th><th>traderReference</th><th>amount</th></tr>
        <xsl:for-each select="b:detail">
          <tr>
            <td><xsl:value-of select="b:documentType/b:documentTypeAbbreviation"/></td>
            <td><xsl:value-of select="b:customsReference"/></td>
            <td><xsl:value-of select="b:customsDeclarationVersion"/></td>
            <td><xsl:value-of select="b:traderReference"/></td>
            <td><xsl:value-of select="b:amount"/></td>
          </tr>
        </xsl:for-each>
      </table>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
