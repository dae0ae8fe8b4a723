<?xml version="1.0" encoding="UTF-8"?>
<!-- A receipt (edecReceiptResponse, as stored with its SOAP envelope) as a plain page: for the
     document in the response its simple fields, the parties, the valuation totals and the goods
     items. Elements are matched by local name, so the page does not depend on the schema's
     namespace. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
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
        <xsl:apply-templates select="//*[local-name()='receiptRequestResponse']/*[*[local-name()='documentInformation']]"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="*">
    <h1><xsl:value-of select="*[local-name()='documentInformation']/*[local-name()='documentTitle']"/></h1>
    <table>
      <xsl:for-each select="*[local-name()='documentInformation']/* | *[not(*)]">
        <tr><th><xsl:value-of select="local-name()"/></th><td><xsl:value-of select="."/></td></tr>
      </xsl:for-each>
    </table>
    <table>
      <xsl:for-each select="*[*[local-name()='name']]">
        <tr>
          <th><xsl:value-of select="local-name()"/></th>
          <td>
            <xsl:for-each select="*[not(*)]">
              <xsl:if test="position() &gt; 1">, </xsl:if>
              <xsl:value-of select="."/>
            </xsl:for-each>
          </td>
        </tr>
      </xsl:for-each>
    </table>
    <table>
      <xsl:for-each select="*[local-name()='valuationSummary']/*">
        <tr><th><xsl:value-of select="local-name()"/></th><td><xsl:value-of select="*[local-name()='totalAmount']"/></td></tr>
      </xsl:for-each>
    </table>
    <table>
      <tr><th>customsItemNumber</th><th>description</th><th>commodityCode</th><th>netMass</th><th>statisticalValue</th><th>originCountry</th></tr>
      <xsl:for-each select="*[local-name()='goodsItem']">
        <tr>
          <td><xsl:value-of select="*[local-name()='customsItemNumber']"/></td>
          <td><xsl:value-of select="*[local-name()='description']"/></td>
          <td><xsl:value-of select="*[local-name()='commodityCode']"/></td>
          <td><xsl:value-of select="*[local-name()='netMass']"/></td>
          <td><xsl:value-of select="*[local-name()='statistic']/*[local-name()='statisticalValue']"/></td>
          <td><xsl:value-of select="*[local-name()='origin']/*[local-name()='originCountry']"/></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
