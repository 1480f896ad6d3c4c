/*
 * Turns the answers chosen in the current singleton Test into chart entries, one for each distinct
 * profile value. Each answered question adds its profile values to a flat list once per unit of
 * its weight. The list is then tallied into counts per value, and each count becomes a DataGraph
 * whose value is a percentage of the given maximum. The entries are finally ordered, with
 * DataGraph acting as its own comparator.
 */
package com.drasalin.testvida.testPool.util.Graph;

import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypePerfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GraphDataGenerator
{
    public List<DataGraph> getChartData( int maximo )
    {
        List<DataGraph> chartData = new ArrayList<DataGraph>();

        List<Question> preguntas =  Test.getInstance().getQuestions();

        List<String> respuestas = new ArrayList<String>();

        Iterator<Question> preguntasIterator = preguntas.iterator();

        while( preguntasIterator.hasNext() )
        {
            Question question = preguntasIterator.next();

            // Questions without a selected answer or answer type add nothing to the tally.
            if( question.getSelectedAnswer() == null || question.getSelectedAnswer().getType() == null )
            {
                continue;
            }

            // Every answer type is cast to the profile type here, so any other type throws
            // ClassCastException.
            QuestionTypePerfile questionTypePerfile = ( QuestionTypePerfile )question.getSelectedAnswer().getType();

            // Weight works as a repeat count: weight 2 with values [A, C] adds A, C, A, C, giving
            // each value 2 counts.
            for( int i = 0; i < questionTypePerfile.getPeso(); i++ )
            {
                respuestas.addAll( questionTypePerfile.getValores() );
            }

        }

        HashMap<String,Integer> frequencymap = new HashMap<String,Integer>();

        Iterator<String> respuestasIterator = respuestas.iterator();

        while( respuestasIterator.hasNext() )
        {
            String respuesta = respuestasIterator.next();

            if (frequencymap.containsKey( respuesta ) )
            {
                frequencymap.put( respuesta, frequencymap.get( respuesta ) + 1 );
            }
            else
            {
                frequencymap.put( respuesta, 1 );
            }
        }

        Iterator<Map.Entry<String,Integer>> frequencyIterator = frequencymap.entrySet().iterator();

        while ( frequencyIterator.hasNext() )
        {
            Map.Entry<String,Integer> pair = frequencyIterator.next();
            DataGraph dataGraph = new DataGraph();

            //Adaptación
            String label = null;
            int color = 0;
            // Keys A to E get a fixed label and colour, while any other key keeps a null label and
            // colour 0.
            if( pair.getKey().equals( "A" ) )
            {
                label = "Podemos";
                color = 0xFF6B215E;
            }
            else if( pair.getKey().equals( "B" ) )
            {
                label = "IU";
                color = 0xFFE90000;
            }
            else if( pair.getKey().equals( "C" ) )
            {
                label = "PSOE";
                color = 0xFFE3001B;
            }
            else if( pair.getKey().equals( "D" ) )
            {
                label = "C's";
                color = 0xFFF28624;
            }
            else if( pair.getKey().equals( "E" ) )
            {
                label = "PP";
                color = 0xFF0098D4;
            }

            dataGraph.setLabel( label );
            dataGraph.setColor( color );
            // Integer percentage, truncated: count 3 with maximo 7 gives 300 / 7 = 42, and a
            // maximo of 0 throws ArithmeticException.
            dataGraph.setValue( ( pair.getValue() * 100 ) / maximo );

            chartData.add( dataGraph );
        }

        Collections.sort( chartData, new DataGraph() );

        return chartData;
    }
}
