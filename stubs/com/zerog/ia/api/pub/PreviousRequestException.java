package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's PreviousRequestException (com.zerog.ia.api.pub): the console
 * user asked to go back to the previous step.
 */
public class PreviousRequestException extends Exception
{
}
